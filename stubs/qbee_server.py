"""Stand-in for the qbee open platform API (sign-in and directory server), which can't be
had here. Answers the SDK's calls from data.json beside it. Usage: python3 qbee_server.py PORT"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
MESSAGES = {200: 'success', 401: 'invalid qbee_token', 404: 'not found'}


def org_path(org_id):
    path = []
    while org_id in DATA['orgs']:
        path.insert(0, {'id': org_id, 'name': DATA['orgs'][org_id]['name']})
        org_id = DATA['orgs'][org_id]['parent']
    return path


def answer(path, query):
    arg = lambda name: query.get(name, [''])[0]
    if path == '/sysmgr/sso/check':
        return 200, None
    if path == '/sysmgr/user/info':
        user = DATA['users'].get(arg('userId'))
        return (200, user) if user else (404, None)
    if path == '/org/manager/path/list':
        return 200, {'list': [{'orgId': o, 'path': org_path(o)} for o in arg('orgIdList').split(',')]}
    if path == '/schedule/workgroup/user/turn':
        for turn in DATA['turns']:
            if turn['userId'] == arg('specifyUserId') and turn['start'] <= int(arg('gmtDate')) < turn['end']:
                return 200, {'turnId': turn['turnId'], 'workGroupId': turn['workGroupId']}
        return 200, None
    if path == '/login/v2/log/list':
        logs = [log for log in DATA['logins']
                if log['userId'] in arg('userIdList').split(',') and str(log['type']) == arg('type')]
        return 200, {'list': sorted(logs, key=lambda log: -log['gmtCreate'])}
    return 404, None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if self.headers.get('qbee_token') in DATA['tokens']:
            code, data = answer(url.path, parse_qs(url.query))
        else:
            code, data = 401, None
        body = json.dumps({'code': code, 'message': MESSAGES[code], 'data': data}).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print('qbee stand-in listening on port', sys.argv[1], flush=True)
    server.serve_forever()
